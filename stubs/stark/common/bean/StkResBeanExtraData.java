/* Stand-in for the maker's resource bean with extra data (not published), parsed into T. */
package stark.common.bean;

public class StkResBeanExtraData<T> extends StkResBean {
    private T extraData;

    public T getExtraData() {
        return extraData;
    }
}
