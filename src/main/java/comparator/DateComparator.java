package comparator;

import java.util.Comparator;

import flc.ast.bean.MyImgAndVideoBean;

/**
 * Orders day groups by their "yyyy/MM/dd" date, newest day first.
 */
public class DateComparator implements Comparator<MyImgAndVideoBean> {

    @Override
    public int compare(MyImgAndVideoBean o1, MyImgAndVideoBean o2) {
        // The fixed-width date strings sort as the days they name.
        return o2.getDate().compareTo(o1.getDate());
    }
}
