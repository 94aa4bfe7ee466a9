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
     * Needs a child tagged "mText". Focus gained shows the pressed colour and focus lost the
     * normal one.
     */
    public final void onFocusChange(View paramView, boolean paramBoolean)
    {
        if (paramBoolean) {
            ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.btnTextPressed));
        }else {
            ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.btnTextNormal));
        }
    }
}
