// Stand-in for the ilhasoft data-binding validation library (br.com.ilhasoft.support.validation), which no registry serves.
package br.com.ilhasoft.support.validation;

import android.databinding.ViewDataBinding;

/**
 * Holds the binding whose views are to be validated. The app only constructs it (its own
 * TextInputView rules do the checking), so no validation method is offered here.
 */
public class Validator {

    private final ViewDataBinding binding;

    public Validator(ViewDataBinding binding) {
        if (binding == null) {
            throw new IllegalArgumentException("binding must not be null");
        }
        this.binding = binding;
    }
}
