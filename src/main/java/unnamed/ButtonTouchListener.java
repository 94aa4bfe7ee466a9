/*
 * Gives press feedback on an image-and-text button by recolouring its label on touch down and
 * touch up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ImgTxtButton;

public final class ButtonTouchListener
        implements View.OnTouchListener
{
    public ButtonTouchListener(ImgTxtButton paramImgTxtButton) {}

    /**
     * The child tagged "mText" takes btnTextPressed on ACTION_DOWN and btnTextNormal on ACTION_UP.
     * Any other action, such as ACTION_CANCEL, changes nothing.
     */
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextPressed));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextNormal));
        }
        // False is returned so the view still processes the touch and fires its click.
        return false;
    }
}
