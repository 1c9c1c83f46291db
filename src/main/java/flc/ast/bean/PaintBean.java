package flc.ast.bean;

/**
 * One template of the paint tab: its grid thumbnail and the picture painted over.
 */
public class PaintBean {
    private int img;
    private int paint;

    public PaintBean(int img, int paint) {
        this.img = img;
        this.paint = paint;
    }

    public int getImg() {
        return img;
    }

    public int getPaint() {
        return paint;
    }
}
