/* Stand-in for the maker's resource bean (not published): one resource of the content server. */
package stark.common.bean;

public class StkResBean {
    private String name;
    private String url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
