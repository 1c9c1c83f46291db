/*
 * Hosts PaintFragment alone in a plain FragmentActivity and checks its template grid. The grid
 * should hold eight items, each showing an image. Tapping the fourth item should start
 * PaintActivity with R.drawable.p4 in the "data" extra, and tapping ivRecord should start
 * RecordActivity. Started activities are read from Robolectric's record of intents rather than
 * being launched.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.PaintActivity;
import flc.ast.activity.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerTest;
import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class PaintFragmentTest {

    @Test
    public void gridShowsEightTemplatesAndOpensTheTapped() {
        FragmentActivity ac = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ac.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaintFragment()).commitNow();
        // Idling lets posted work lay the grid out, so position 3 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ac.findViewById(R.id.rvPaint);
        assertEquals(8, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(3);
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.ivImg)).getDrawable());
        holder.itemView.performClick();
        Intent started = shadowOf(ac).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.drawable.p4, started.getIntExtra("data", 0));
        // Clears the fast-click guard so this tap, made soon after the grid tap, is not dropped.
        ServerTest.allowClick();
        ac.findViewById(R.id.ivRecord).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }
}
