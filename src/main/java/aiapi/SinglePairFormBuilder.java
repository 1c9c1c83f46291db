package aiapi;

import okhttp3.FormBody;

/**
 * 创建一个包含单一键值对的FormBody.Builder实例
 */
public final class SinglePairFormBuilder {

    /**
     * 创建一个表单构建器并添加一个键值对
     *
     * @param key      要添加到表单中的键
     * @param value    要添加到表单中的值
     *
     * @return 返回一个FormBody.Builder实例，该实例包含一个键值对
     */
    public static FormBody.Builder buildForm(String key, String value) {
        // The builder is returned unbuilt so callers can add further fields before build().
        FormBody.Builder form = new FormBody.Builder();
        form.add(key, value);
        return form;
    }
}
