/*
 * Sends the option chosen in an InformDialog when its button is clicked. With a uid set, it
 * uploads feedback with content, type "1" and uid; otherwise it reports a price with content and
 * reason. On a successful response, either branch shows a toast and dismisses the dialog.
 */
package com.elviren.jewelry.widget;

import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

final class SubmitClickListener implements View.OnClickListener {
  private final InformDialog dialog;

  private SubmitClickListener(InformDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(InformDialog dialog) {
    return new SubmitClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    // TextUtils.isEmpty treats null and the empty string alike, so an unset uid takes the
    // price-report branch.
    if (!TextUtils.isEmpty(dialog.uid)) {
      Map<String, String> map = new HashMap<String, String>();
      map.put("content", dialog.content);
      map.put("type", 1 + "");
      map.put("uid", dialog.uid);

      ApiClient.getInstance().uploadFeedback(map, null).subscribeWith(new ErrorObserver
              (dialog.getContext()) {


        @Override
        public void onNext(Object
                                      o) {
          // The response arrives as an Object and is cast unchecked; handleResponse does not read
          // its body.
          handleResponse((ApiResponse<Object>) o);
        }

        public void handleResponse(ApiResponse<Object>
                                           t) {
          AppUtils.showToast(dialog.getContext().getString(R.string.key_167));


          // The dialog is dismissed only in onNext, so if no response is delivered it stays open.
          dialog.dismiss();
        }


      });
    } else {
      ApiClient.getInstance().reportPrice(dialog.content, dialog.reason).subscribeWith(new
              ErrorObserver(dialog.getContext()) {


                @Override
                public void onNext(Object o) {
                  handleResponse((ApiResponse<Object>) o);
                }

                public void handleResponse(ApiResponse<Object> t) {
                  AppUtils.showToast(dialog.getContext().getString(R.string.key_167));

                  dialog.dismiss();
                }


              });
    }
  }


}
