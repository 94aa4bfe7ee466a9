/*
 * Builds a form-field row by inflating mod_edittext into this LinearLayout. Its input box and
 * title label are exposed as public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;

/**
 * Represents a Edit Text
 */
public final class EditTextLayout extends LinearLayout {
    public EditText editText;
    public TextView textView;

    public EditTextLayout(ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);

        inflate(paramContext, R.layout.mod_edittext, this);
        editText = (EditText)findViewById(R.id.mod_edittext);
        textView = (TextView)findViewById(R.id.mod_edittext_title);
    }

}
