/*
 * Alert dialog for picking one of the radio options in the inform layout and submitting it. Its
 * package-private fields are shared with the two listeners: CheckedChangeListener fills content
 * and enables the button, and SubmitClickListener reads content, uid and reason, so setUid or
 * setReason must be called before submitting.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.os.Bundle;

import com.elviren.jewelry.R;
import com.elviren.jewelry.databinding.DialogInformBinding;

public class InformDialog extends android.support.v7.app.AlertDialog {
    DialogInformBinding binding;
    String content;
    String uid;
    String reason;

    public InformDialog(Context context) {
        super(context);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_inform, null, false);

        setContentView(binding.getRoot());
        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener.create(InformDialog.this));
        binding.button.setOnClickListener(SubmitClickListener.create(InformDialog.this));
    }

}
