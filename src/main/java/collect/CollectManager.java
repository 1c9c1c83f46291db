package collect;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The favourite wallpapers, kept as a JSON array in the app's files dir so they outlive the app.
 * Two items are the same favourite when their urls are equal.
 */
public class CollectManager {

    private static final CollectManager sInstance = new CollectManager();

    public static CollectManager getInstance() {
        return sInstance;
    }

    public List<StkResBean> getCollectList() {
        List<StkResBean> list = new ArrayList<>();
        String json = FileIOUtils.readFile2String(getFile());
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new StkResBean(item.getString("url"), item.optString("name"),
                        item.optString("desc"), item.optInt("readCount")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public boolean isCollect(StkResBean bean) {
        return indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        if (indexOf(list, bean) < 0) {
            list.add(bean);
            save(list);
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        int index = indexOf(list, bean);
        if (index >= 0) {
            list.remove(index);
            save(list);
        }
    }

    private static int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(bean.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    private static void save(List<StkResBean> list) {
        JSONArray array = new JSONArray();
        try {
            for (StkResBean bean : list) {
                array.put(new JSONObject().put("url", bean.getUrl()).put("name", bean.getName())
                        .put("desc", bean.getDesc()).put("readCount", bean.getReadCount()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        FileIOUtils.writeFileFromString(getFile(), array.toString());
    }

    private static File getFile() {
        return new File(Utils.getApp().getFilesDir(), "collect.json");
    }
}
