package stark.common.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One item of a tag's resource list: its link or image url, name, description and read count.
 */
public class StkResBean extends BaseBean {

    private final String url;
    private final String name;
    private final String desc;
    private final int readCount;

    public StkResBean(String url, String name, String desc, int readCount) {
        this.url = url;
        this.name = name;
        this.desc = desc;
        this.readCount = readCount;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getReadCount() {
        return readCount;
    }
}
