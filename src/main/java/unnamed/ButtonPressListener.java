/*
 * Switches the label colour of an image-and-text button while a finger is on it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ImgTxtButton;

public final class ButtonPressListener
        implements View.OnTouchListener
{
    public ButtonPressListener(ImgTxtButton paramImgTxtButton) {}

    /**
     * ACTION_DOWN sets btnTextPressed and ACTION_UP restores btnTextNormal on the child tagged
     * "mText". Other actions, ACTION_CANCEL included, leave the colour as it is.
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
        // Returning false leaves the event to the view, so its own click handling still runs.
        return false;
    }
}
