/*
 * Holds a date string, the media items grouped under it and a selected flag, with plain getters
 * and setters for each.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.BaseBean;

import model.MediaItem;

public class MyImgAndVideoBean extends BaseBean {
    private String date;
    private List<MediaItem> list;
    private boolean isSelect;

    public MyImgAndVideoBean(String date, List<MediaItem> list, boolean isSelect) {
        this.date = date;
        // The caller's list is kept as the same object, so later changes to it show through
        // getList.
        this.list = list;
        this.isSelect = isSelect;
    }

    public String getDate() {
        return date;
    }

    public List<MediaItem> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<MediaItem> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
