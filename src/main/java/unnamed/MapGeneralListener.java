/*
 * Receives network and permission state callbacks from the map SDK, logs each code and shows a
 * long network-error toast. A permission error also clears MyApplication's mapAuthorized flag;
 * nothing here sets it back to true.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener{

    @Override
    public final void onGetNetworkState(int error) {
        // Every network state callback shows the toast, whatever the code.
        AppUtils.log("MyGeneralListener", "onGetNetworkState error is " + error);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.netword_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        AppUtils.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Zero means the permission check passed; any other code counts as a failure.
        if (error != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.netword_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
