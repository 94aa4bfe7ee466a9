package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ImgTxtButton;

/**
 * Focus listener of the image and text button, 
 * when the button gets focus, the text takes the pressed color.
 */
public final class ButtonFocusListener
        implements View.OnFocusChangeListener
{
    public ButtonFocusListener(ImgTxtButton paramImgTxtButton) {}

    /**
     * Needs a child tagged "mText". Gaining focus gives it the pressed colour and losing focus
     * gives the normal one.
     */
    public final void onFocusChange(View view, boolean hasFocus){
        if (hasFocus)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextPressed));
        else
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btnTextNormal));
    }
}
