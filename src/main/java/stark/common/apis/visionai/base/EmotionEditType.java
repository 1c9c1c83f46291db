package stark.common.apis.visionai.base;

/**
 * The expression an emotion edit gives a face; value is what the request's form carries.
 */
public enum EmotionEditType {
    SMILE("smile"),
    LAUGH("laugh"),
    SAD("sad");

    private final String value;

    EmotionEditType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
