/*
 * Feeds a RecyclerView of feature tiles that show either a static main-feature card or a
 * top-feature card with a before/after comparison. The constructor's position flag picks one
 * layout for every row. Binding fills the icon, color circle, index and name, and each click plays
 * a short scale bounce and passes the model to the supplied callback. Top-feature rows whose model
 * allows animation run an endless four-stage slide that moves a divider and two labels and resizes
 * the "before" layout in step. The four animators, their end listeners, the handler and the owner
 * reference all live in the adapter, so at most one row animates at a time and every start or
 * cancel acts on that single shared loop.
 */
package g3.module.libfeature

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.extensions.LayoutContainer

/**
 * mListFeature is indexed directly by adapter position. An mPositionMain of exactly 1 selects the
 * main-feature layout for all rows.
 */
class UIHomeMainUIAdapter(
    private var mListFeature: ArrayList<UIHomeFeatureModel>,
    private var mPositionMain: Int,
    private val onClickFeature: (UIHomeFeatureModel) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stage animators for the 100→50, 50→80, 80→10 and 10→100 dp slides. They are held at adapter
     * level, so cancelAnimation called from any holder stops whichever stage is running.
     */
    private var mAnimator: ValueAnimator? = null
    private var mAnimator2: ValueAnimator? = null
    private var mAnimator3: ValueAnimator? = null
    private var mAnimator4: ValueAnimator? = null
    /**
     * End listeners that chain each stage into the next. The setAnimatorListenerAdapter methods
     * create new ones every time a stage starts.
     */
    private var mAnimatorListenerAdapter: AnimatorListenerAdapter? = null
    private var mAnimatorListenerAdapter2: AnimatorListenerAdapter? = null
    private var mAnimatorListenerAdapter3: AnimatorListenerAdapter? = null
    private var mAnimatorListenerAdapter4: AnimatorListenerAdapter? = null
    /**
     * When true, the next top-feature bind cancels any running loop once and clears the flag.
     * setCheckAnim sets it again.
     */
    private var mCheckAnim = true
    /**
     * Main-thread handler that carries the delayed 200 ms loop start. cancelAnimation clears every
     * callback on it, not only the caller's.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holder that currently owns the loop. Attach and detach events act only when they come from
     * this holder, and a still row cancels only when it is this holder.
     */
    private var mAnimHolder: RecyclerView.ViewHolder? = null

    /**
     * getItemViewType is not overridden, so viewType is ignored and mPositionMain alone picks the
     * layout. With 1, every row is a MainFeatureVH; with any other value, every row is a
     * TopFeatureVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mPositionMain == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.g3_gif_module_home_layout_item_mainfeature, parent, false)
            MainFeatureVH(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.g3_gif_module_home_layout_item_feature, parent, false)
            TopFeatureVH(view)
        }
    }

    /**
     * Dispatches on the holder's runtime type. Only the top variant needs the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mListFeature[position]
        when (holder) {
            is MainFeatureVH -> holder.containerMainFeature(model)
            is TopFeatureVH -> holder.containerTopFeature(model, position)
        }
    }

    override fun getItemCount(): Int {
        return mListFeature.size
    }

    /**
     * Set this to true before a rebind so that the next containerTopFeature stops the shared loop
     * before binding.
     */
    fun setCheckAnim(check: Boolean) {
        mCheckAnim = check
    }

    /**
     * Static card. It never touches animation state, so binding it cannot interfere with the
     * shared slide loop.
     */
    inner class MainFeatureVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerMainFeature(featureModel: UIHomeFeatureModel) {
            //binding UI
            UIHomeImageUtil().setImage(
                itemView.context,
                containerView.findViewById<ImageView>(R.id.g3ItemMainFeatureImgFeature),
                featureModel.mIconImageFirst
            )
            //set UI
            containerView.findViewById<CircleImageView>(R.id.g3ItemMainFeatureImgCircle)
                .setImageDrawable(itemView.context.getDrawable(featureModel.mColorNumber))
            // mNameFeature is read as a string resource id and mColorNumber as a drawable resource
            // id. mIndex is shown as a plain number.
            containerView.findViewById<TextView>(R.id.g3ItemMainFeatureTvIndex).text =
                featureModel.mIndex.toString()
            containerView.findViewById<TextView>(R.id.g3ItemMainFeatureTvName).text =
                itemView.context.getString(featureModel.mNameFeature)

            //action

            containerView.findViewById<LinearLayout>(R.id.g3ItemMainFeatureLayoutFather)
                .setOnClickListener {
                    ViewAnimator.animate(containerView.findViewById<LinearLayout>(R.id.g3ItemMainFeatureLayoutFather))
                        .scale(1f, 0.8f, 1f)
                        .accelerate()
                        .duration(300)
                        .start()
                    // The callback runs in the same click, right after the bounce is started,
                    // without waiting for the 300 ms scale 1 → 0.8 → 1 to finish.
                    onClickFeature(featureModel)
                }
        }

    }

    /**
     * Row with a before/after comparison whose divider can slide back and forth. It is the only
     * holder type that can own the adapter's single animation loop.
     */
    inner class TopFeatureVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        init {
            // These hooks tie the loop to visibility. Scrolling the owning row off screen stops
            // it, and bringing the same row back restarts it from slideDiv.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (mAnimHolder === this@TopFeatureVH) startLoop()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    if (mAnimHolder === this@TopFeatureVH) cancelAnimation()
                }
            })
        }

        /**
         * Resets the shared loop, claims ownership and starts stage one after 200 ms. The four
         * stages take 1000 ms each, so one full back-and-forth lasts 4 s after that first delay.
         */
        private fun startLoop() {
            // This must run before mAnimHolder changes, so that a loop owned by another row is
            // torn down instead of being left to drive that row's views.
            cancelAnimation()
            mAnimHolder = this
            // The view lookups run inside the delayed block, so they happen when the start fires.
            mHandler.postDelayed({
                slideDiv(
                    containerView.findViewById(R.id.g3ItemFeatureDivider),
                    containerView.findViewById(R.id.g3ItemFeatureTvBefore),
                    containerView.findViewById(R.id.g3ItemFeatureTvAfter),
                    containerView.findViewById(R.id.g3ItemFeatureLayoutBefore),
                    itemView.context
                )
            }, 200L)
        }

        /**
         * Runs on every bind, including when a recycled holder is rebound to a different model.
         * Depending on mCanApplyAnim, it either restarts the loop or stops it.
         */
        fun containerTopFeature(featureModel: UIHomeFeatureModel, position: Int) {
            if (mCheckAnim) {
                cancelAnimation()
                mCheckAnim = false
            }
            // Installs the click listener again so the click passes the model bound now, not one
            // from an earlier bind.
            listener(featureModel)
            //set Visibility view for animation
            containerView.findViewById<View>(R.id.g3ItemFeatureDivider).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.g3ItemFeatureTvBefore).visibility =
                View.VISIBLE
            containerView.findViewById<TextView>(R.id.g3ItemFeatureTvAfter).visibility =
                View.VISIBLE
            containerView.findViewById<LinearLayout>(R.id.g3ItemFeatureLayoutBefore).visibility =
                View.VISIBLE
            //set image before and after animation
            UIHomeImageUtil().setImage(
                itemView.context,
                containerView.findViewById<ImageView>(R.id.g3ItemFeatureImgBefore),
                featureModel.mImageBefore
            )
            UIHomeImageUtil().setImage(
                itemView.context,
                containerView.findViewById<ImageView>(R.id.g3ItemFeatureImgAfter),
                featureModel.mImageAfter
            )
            //set other UI
            containerView.findViewById<CircleImageView>(R.id.g3ItemFeatureImgCircle)
                .setImageDrawable(itemView.context.getDrawable(featureModel.mColorNumber))
            containerView.findViewById<TextView>(R.id.g3ItemFeatureTvIndex).text =
                featureModel.mIndex.toString()
            containerView.findViewById<TextView>(R.id.g3ItemFeatureTvName).text =
                itemView.context.getString(featureModel.mNameFeature)
            // An animated row calls startLoop on every bind, which cancels whatever loop was
            // running and takes ownership of the loop.
            if (featureModel.mCanApplyAnim) {
                //cancel animation
                startLoop()
            } else {
                //cancel Animator
                // Only this holder's own loop or pending start is stopped; a still row bound after
                // the animated one (as on the first layout) must not cancel that row's start.
                if (mAnimHolder === this) {
                    cancelAnimation()
                    mAnimHolder = null
                }
                // Still rows are parked at the loop's 100dp starting value: the divider and labels
                // are offset by 100dp and hidden, and the before layout is fixed at 100dp wide.
                // This matches the first frame of slideDiv.
                containerView.findViewById<View>(R.id.g3ItemFeatureDivider).visibility =
                    View.INVISIBLE
                containerView.findViewById<TextView>(R.id.g3ItemFeatureTvBefore).visibility =
                    View.INVISIBLE
                containerView.findViewById<TextView>(R.id.g3ItemFeatureTvAfter).visibility =
                    View.INVISIBLE

                //fixed value = 100dp
                containerView.findViewById<View>(R.id.g3ItemFeatureDivider).translationX =
                    dpToPx(100f, context = itemView.context)
                containerView.findViewById<TextView>(R.id.g3ItemFeatureTvBefore).translationX =
                    dpToPx(100f, context = itemView.context)
                containerView.findViewById<TextView>(R.id.g3ItemFeatureTvAfter).translationX =
                    dpToPx(100f, context = itemView.context)

                //fixed LinearLayout Before: width => 100dp
                containerView.findViewById<LinearLayout>(R.id.g3ItemFeatureLayoutBefore).visibility =
                    View.VISIBLE
                // The width is set in pixels. At density 2.0, 100dp becomes 200 px through dpToPx
                // and then toInt.
                containerView.findViewById<LinearLayout>(R.id.g3ItemFeatureLayoutBefore).layoutParams.width =
                    dpToPx(100f, context = itemView.context).toInt()
                containerView.findViewById<LinearLayout>(R.id.g3ItemFeatureLayoutBefore)
                    .requestLayout()
            }
        }

        /**
         * llLibUIItemTopFeature is the tappable area and gets the same bounce as the main card.
         */
        private fun listener(featureModel: UIHomeFeatureModel) {
            containerView.findViewById<LinearLayout>(R.id.llLibUIItemTopFeature)
                .setOnClickListener {
                    //set view view_animator
                    ViewAnimator.animate(containerView.findViewById<LinearLayout>(R.id.llLibUIItemTopFeature))
                        .scale(1f, 0.8f, 1f)
                        .accelerate()
                        .duration(300)
                        .start()
                    onClickFeature(featureModel)

                }
        }

        /**
         * Stops all four stages and any pending start. The order matters because end() reports the
         * animation end and pushes the final value to the listeners.
         */
        private fun cancelAnimation() {
            // Passing null removes every queued callback and message on mHandler, including
            // another row's pending 200 ms start.
            mHandler.removeCallbacksAndMessages(null)
            // Update listeners are removed first so that end() below cannot snap the views to the
            // stage's final offset.
            mAnimator?.removeAllUpdateListeners()
            mAnimator2?.removeAllUpdateListeners()
            mAnimator3?.removeAllUpdateListeners()
            mAnimator4?.removeAllUpdateListeners()
            // End listeners are removed before end() and cancel(). Otherwise onAnimationEnd would
            // call the next slideDiv stage and restart the loop right after stopping it.
            mAnimator?.removeAllListeners()
            mAnimator2?.removeAllListeners()
            mAnimator3?.removeAllListeners()
            mAnimator4?.removeAllListeners()
            // Before the first loop the animators are still null, and the safe calls skip them.
            mAnimator?.pause()
            mAnimator2?.pause()
            mAnimator3?.pause()
            mAnimator4?.pause()
            mAnimator?.end()
            mAnimator2?.end()
            mAnimator3?.end()
            mAnimator4?.end()
            mAnimator?.cancel()
            mAnimator2?.cancel()
            mAnimator3?.cancel()
            mAnimator4?.cancel()
        }

        /**
         * Builds the stage-one end listener. It captures the views and context so that the next
         * stage animates the same row. Each of the four builders replaces its field with a new
         * listener on every cycle.
         */
        fun setAnimatorListenerAdapter(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            mAnimatorListenerAdapter = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    slideDiv2(divider, tvBefore, tvAfter, llFutureAfter, context)
                }
            }
        }

        fun setAnimatorListenerAdapter2(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            mAnimatorListenerAdapter2 = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    slideDiv3(divider, tvBefore, tvAfter, llFutureAfter, context)
                }
            }
        }

        fun setAnimatorListenerAdapter3(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            mAnimatorListenerAdapter3 = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    slideDiv4(divider, tvBefore, tvAfter, llFutureAfter, context)
                }
            }
        }

        fun setAnimatorListenerAdapter4(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            // Stage four's listener calls slideDiv, which closes the cycle 100 → 50 → 80 → 10 →
            // 100 dp. The loop keeps running until cancelAnimation removes the listeners.
            mAnimatorListenerAdapter4 = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    slideDiv(divider, tvBefore, tvAfter, llFutureAfter, context)
                }
            }
        }


        /** Slides from 100dp to 50dp, then continues with slideDiv2. */
        fun slideDiv(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            //evaluator 1
            mAnimator?.removeAllUpdateListeners()
            // A new animator is created on every cycle. The old one's update listeners were
            // removed just above, so it cannot keep moving the views.
            mAnimator =
                ValueAnimator.ofFloat(
                    dpToPx(100f, context),
                    dpToPx(50f, context)
                )
            mAnimator?.duration = 1000L
            mAnimator?.addUpdateListener {
                // The divider and both labels share one translationX, so they move as a unit.
                divider.translationX = mAnimator?.animatedValue as Float
                tvBefore.translationX = mAnimator?.animatedValue as Float
                tvAfter.translationX = mAnimator?.animatedValue as Float
                // The before layout's width follows the same pixel value. At density 2.0, halfway
                // through this stage the value is 150 px, so the views are shifted 150 px and the
                // layout is 150 px wide.
                llFutureAfter.layoutParams.width = getWidth(mAnimator!!)
                llFutureAfter.requestLayout()
            }
            // The listener must be attached before start() so that the end of this 1000 ms stage
            // triggers slideDiv2.
            setAnimatorListenerAdapter(divider, tvBefore, tvAfter, llFutureAfter, context)
            mAnimator?.addListener(mAnimatorListenerAdapter)
            mAnimator?.start()
        }

        /** Slides from 50dp to 80dp, then continues with slideDiv3. */
        fun slideDiv2(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {

            //evaluator 2
            mAnimator2?.removeAllUpdateListeners()
            // Stage two widens again from 50dp to 80dp, which is 100 px to 160 px at density 2.0.
            mAnimator2 =
                ValueAnimator.ofFloat(
                    dpToPx(50f, context),
                    dpToPx(
                        80f, context
                    )
                )
            mAnimator2?.duration = 1000L
            mAnimator2?.addUpdateListener {
                divider.translationX = mAnimator2?.animatedValue as Float
                tvBefore.translationX = mAnimator2?.animatedValue as Float
                tvAfter.translationX = mAnimator2?.animatedValue as Float
                llFutureAfter.layoutParams.width = getWidth(mAnimator2!!)
                llFutureAfter.requestLayout()
            }
            setAnimatorListenerAdapter2(divider, tvBefore, tvAfter, llFutureAfter, context)
            mAnimator2?.addListener(mAnimatorListenerAdapter2)
            mAnimator2?.start()
        }

        /** Slides from 80dp to 10dp, then continues with slideDiv4. */
        fun slideDiv3(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {

            //evaluator 3
            mAnimator3?.removeAllUpdateListeners()
            // Stage three is the widest swing, shrinking from 80dp to 10dp in the same 1000 ms, so
            // it moves faster than the other stages.
            mAnimator3 =
                ValueAnimator.ofFloat(
                    dpToPx(80f, context),
                    dpToPx(
                        10f,
                        context
                    )
                )
            mAnimator3?.duration = 1000L
            mAnimator3?.addUpdateListener {
                divider.translationX = mAnimator3?.animatedValue as Float
                tvBefore.translationX = mAnimator3?.animatedValue as Float
                tvAfter.translationX = mAnimator3?.animatedValue as Float
                llFutureAfter.layoutParams.width = getWidth(mAnimator3!!)
                llFutureAfter.requestLayout()
            }
            setAnimatorListenerAdapter3(divider, tvBefore, tvAfter, llFutureAfter, context)
            mAnimator3?.addListener(mAnimatorListenerAdapter3)
            mAnimator3?.start()
        }

        /** Slides from 10dp back to 100dp, then starts over with slideDiv. */
        fun slideDiv4(
            divider: View,
            tvBefore: TextView,
            tvAfter: TextView,
            llFutureAfter: LinearLayout,
            context: Context
        ) {
            //evaluator 4
            mAnimator4?.removeAllUpdateListeners()
            // Stage four returns from 10dp to the 100dp starting value, which is also the offset
            // used for still rows.
            mAnimator4 =
                ValueAnimator.ofFloat(
                    dpToPx(10f, context),
                    dpToPx(
                        100f,
                        context
                    )
                )
            mAnimator4?.duration = 1000L
            mAnimator4?.addUpdateListener {
                divider.translationX = mAnimator4?.animatedValue as Float
                tvBefore.translationX = mAnimator4?.animatedValue as Float
                tvAfter.translationX = mAnimator4?.animatedValue as Float
                llFutureAfter.layoutParams.width = getWidth(mAnimator4!!)
                llFutureAfter.requestLayout()
            }
            setAnimatorListenerAdapter4(divider, tvBefore, tvAfter, llFutureAfter, context)
            mAnimator4?.addListener(mAnimatorListenerAdapter4)
            mAnimator4?.start()


        }

        /**
         * applyDimension multiplies dp by the display density, so 50dp at density 3.0 becomes 150
         * px.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Truncates the animated pixel value toward zero, so 150.7 becomes 150.
         */
        fun getWidth(animator: ValueAnimator): Int {
            return (animator.animatedValue as Float).toInt()
        }
    }
}
