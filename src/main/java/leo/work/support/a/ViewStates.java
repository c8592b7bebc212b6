/*
 * Declares four string constants that act as shared names for view states, so callers compare
 * against one definition.
 */
package leo.work.support.a;

public class ViewStates {

    public static final String NULL_CONTENT = "NullContent";
    public static final String NULL_NETWORK = "NullNetwork";
    public static final String LOADING = "Loading";
    public static final String SHOW_VIEW = "ShowView";
}
