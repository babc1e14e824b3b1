/* Stand-in for the maker's content server callback (not published). */
package stark.common.api;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
