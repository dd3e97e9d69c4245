/*
 * Handles a tap on one radio option of an OptionAdapter. selectedId is written before
 * notifyDataSetChanged, so the rebind checks only the tapped row and unchecks the one picked
 * before. The owner's select callback runs last and receives the categoryId, the goods label and
 * the position.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.databinding.PricePropertyChildBinding;

final class OptionClickListener implements View.OnClickListener {
  private final OptionAdapter adapter;
  private final PricePropertyChildBinding binding;
  private final int position;

  private OptionClickListener(
      OptionAdapter adapter,
      PricePropertyChildBinding binding,
      int position) {
    this.adapter = adapter;
    this.binding = binding;
    this.position = position;
  }

  public static View.OnClickListener create(OptionAdapter adapter, PricePropertyChildBinding binding,
      int position) {
    return new OptionClickListener(adapter, binding, position);
  }

  @Override public void onClick(View view) {
    // Checks the tapped button at once, so the tap shows before the rebind runs.
    binding.radioButton.setChecked(true);
          adapter.selectedId = adapter.getItem(position).categoryId;
          adapter.notifyDataSetChanged();
          adapter.listener.select(adapter.getItem(position).categoryId, adapter.getItem(position).goods,position);
  }
}
