package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import okhttp3.FormBody;
import stark.common.bean.StkResBean;

/**
 * Client of the resource service: a tag's list, one page at a time, asked for by a form POST of
 * page and size to the tag's url. The answer is a JSON array of {url, name, desc, readCount}.
 */
public final class StkResApi {

    public static Map<String, String> createParamMap(int page, int size) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        return params;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback<List<StkResBean>> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        ApiHost.request(owner, url, form.build(), body -> {
            JSONArray array = new JSONArray(body);
            List<StkResBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new StkResBean(item.getString("url"), item.getString("name"),
                        item.optString("desc"), item.optInt("readCount")));
            }
            return list;
        }, callback);
    }
}
