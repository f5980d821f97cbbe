package lib.mylibutils.model;

import java.io.Serializable;

/**
 * A list of backgrounds (the editor's background catalog).
 */
public class ListPhotoBackground implements Serializable {
}
