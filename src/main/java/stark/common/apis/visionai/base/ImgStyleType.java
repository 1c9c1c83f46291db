package stark.common.apis.visionai.base;

/**
 * The style an image is redrawn in; value is what the request's form carries.
 */
public enum ImgStyleType {
    CARTOON("cartoon"),
    PENCIL("pencil"),
    OIL_PAINTING("oil_painting");

    private final String value;

    ImgStyleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
