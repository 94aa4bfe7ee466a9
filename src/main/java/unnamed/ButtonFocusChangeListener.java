/*
 * Recolours the label of an image-and-text button as the button gains or loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ImgTxtButton;

public final class ButtonFocusChangeListener
        implements View.OnFocusChangeListener
{
    public ButtonFocusChangeListener(ImgTxtButton paramImgTxtButton) {}

    /**
     * The label is the child view tagged "mText". Gaining focus gives it btnTextPressed, and
     * losing focus restores btnTextNormal.
     */
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus) {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextPressed));
        }else {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextNormal));
        }
    }
}
