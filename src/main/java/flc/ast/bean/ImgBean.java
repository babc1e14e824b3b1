package flc.ast.bean;

import java.util.List;

/** Extra data of a template resource: its preview images. */
public class ImgBean {
    /**
     * Nothing here fills or checks it, so readers get it as received.
     */
    public List<String> imgList;
}
