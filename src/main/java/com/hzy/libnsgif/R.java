package com.hzy.libnsgif;

/**
 *App Resources
 *
 */
public final class R {

	private R() {
	}

    /**
     *App string Resource
     *
     */
    public static final class string {
        public static final int app_name = 2131951755;

        private string() {
        }
    }

}
