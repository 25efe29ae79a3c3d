package unnamed;

/**
 * Values shared between screens.
 */
public class AppGlobals {

    /**
     * The category of the list last opened in the pager.
     */
    public static String category;
}
