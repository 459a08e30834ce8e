/*
 * Gives ButterKnife a binder that wires GenerateInvoiceActivity by creating a
 * GenerateInvoiceActivity_ViewBinding for the target and source.
 */
package com.android.hellolive.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GenerateInvoiceActivity_ViewBinder implements ViewBinder<GenerateInvoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, GenerateInvoiceActivity target, Object source) {
    return new GenerateInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
