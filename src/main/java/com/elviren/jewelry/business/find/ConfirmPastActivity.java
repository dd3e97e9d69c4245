/*
 * Two-item bottom menu for one goods entry, whose id arrives in the goods_id intent extra; the
 * third button is hidden. The first item opens GoodsUserActivity with request code 0x0f, and when
 * that screen returns RESULT_OK this menu also finishes with RESULT_OK. The second item closes the
 * goods through ApiClient.closeGoods, and the subscription is registered with addDisposable.
 */
package com.elviren.jewelry.business.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.business.common.BottomMenuActivity;
import com.ralvetix.business.find.ui.GoodsUserActivity;

public class ConfirmPastActivity extends BottomMenuActivity {
  private String goodsId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // By this point super.onCreate has already given this button the null text from
    // getThirdItemText, so hiding it leaves two visible items.
    binding.menu2Button.setVisibility(View.GONE);
    // goodsId is still null while the base class sets the labels, which is harmless because the
    // label getters only read resources.
    goodsId = getIntent().getStringExtra("goods_id");
  }

  @Override protected CharSequence getFirstItemText() {
    return getText(R.string.key_186);
  }

  @Override protected CharSequence getSecondItemText() {
    return getText(R.string.key_188);
  }

  @Override protected CharSequence getThirdItemText() {
    return null;
  }

  @Override protected void onFirstItemClick() {
    Intent intent = new Intent(context, GoodsUserActivity.class);
    intent.putExtra("goods_id", goodsId);
    startActivityForResult(intent, 0x0f);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any other result, including a cancel, keeps this menu open so the user can choose again.
    if (requestCode == 0x0f && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override protected void onSecondItemClick() {
    // Only onNext closes the menu here, reporting RESULT_OK.
    addDisposable(ApiClient.getInstance()
        .closeGoods(goodsId)
        .subscribeWith(new ErrorObserver<ApiResponse<Object>>(context) {
          @Override public void onNext(ApiResponse<Object> response) {
            ConfirmPastActivity.this.setResult(RESULT_OK);
            ConfirmPastActivity.this.finish();
          }
        }));
  }

  @Override protected void onThirdItemClick() {
  }
}
