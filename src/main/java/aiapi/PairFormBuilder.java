package aiapi;

import okhttp3.FormBody;

/**
 * 创建一个包含两对参数的表单构建器
 */
public final class PairFormBuilder {

    /**
     * 创建一个表单构建器并添加两对键值
     *
     * @param key1     第一个参数的键
     * @param value1   第一个参数的值
     * @param key2     第二个参数的键
     * @param value2   第二个参数的值
     *
     * @return 返回一个FormBody.Builder实例，该实例包含两对键值对
     */
    public static FormBody.Builder buildForm(String key1, String value1,
                                            String key2, String value2) {
        // Fields are added in argument order, and the builder is returned unbuilt so callers can
        // add more before build().
        FormBody.Builder form = new FormBody.Builder();
        form.add(key1, value1);
        form.add(key2, value2);
        return form;
    }
}
