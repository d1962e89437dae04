/*
 * A non-cancelable dialog that shows a checkbox and a tappable label for each passed policy, terms
 * or contract entry, and enables the agree button only once every entry is signed. Params holds
 * the entry list and the callbacks. onViewCreated first shows the rows, then wires the checkboxes
 * to write isSigned back onto the shared entry objects, and wires the labels to pass each entry's
 * url to policyAndTermsAction. It then sets the starting button state and wires both buttons, each
 * of which runs its callback and then dismisses.
 */
package org.mimedex.monitoramento.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTermsId
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.databinding.DialogPolicyAndTermsBinding

// The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
class PolicyAndTermsDialog(private val params: Params = Params(emptyList(), negativeAction = null)) : DialogFragment() {
    /**
     * Assigned in onCreateView; every handler reads it, so they may only run after the view is
     * inflated.
     */
    private lateinit var binding: DialogPolicyAndTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogPolicyAndTermsBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .apply { setWindowFeatures() }
            .run { root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        handleCheckBoxClicked()
        handleLinkClicked()
        // Runs once before any click, so entries that arrive already signed enable the button from
        // the start.
        handleAgreeButtonState()
        handleDialogButtonClick()

        // Set after wiring, this makes back presses and outside touches leave the dialog open, so
        // only the two buttons close it.
        isCancelable = false
    }

    private fun setupView() {
        binding.apply {
            // Only ids present in the list have their rows made visible; rows for absent ids keep
            // their layout visibility.
            params.policyAndTerms.forEach {
                when (it.id) {
                    PolicyAndTermsId.USE_TERMS -> {
                        termsOfUseCheckbox.visibility = View.VISIBLE
                        termsOfUseCheckboxTextView.visibility = View.VISIBLE
                    }

                    PolicyAndTermsId.PRIVACY_POLICY -> {
                        privacyPoliciesCheckbox.visibility = View.VISIBLE
                        privacyPoliciesCheckboxTextView.visibility = View.VISIBLE
                    }

                    PolicyAndTermsId.CONTRACT -> {
                        contractTermsCheckbox.visibility = View.VISIBLE
                        contractTermsCheckboxTextView.visibility = View.VISIBLE
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun handleCheckBoxClicked() {
        binding.apply {
            // firstOrNull updates only the first entry with this id; a second entry with the same
            // id keeps its own isSigned.
            termsOfUseCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                params.policyAndTerms.firstOrNull { it.id == PolicyAndTermsId.USE_TERMS }
                    ?.apply { isSigned = isChecked }
                handleAgreeButtonState()
            }

            privacyPoliciesCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                params.policyAndTerms.firstOrNull { it.id == PolicyAndTermsId.PRIVACY_POLICY }
                    ?.apply { isSigned = isChecked }
                handleAgreeButtonState()
            }

            contractTermsCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                params.policyAndTerms.firstOrNull { it.id == PolicyAndTermsId.CONTRACT }
                    ?.apply { isSigned = isChecked }
                handleAgreeButtonState()
            }
        }
    }

    private fun handleAgreeButtonState() {
        binding.apply {
            // all() is true for an empty list, so no entries means an enabled button; with
            // USE_TERMS signed and CONTRACT unsigned it gives false.
            policyAndTermsDialogPositiveButton.isEnabled = params.policyAndTerms.all { it.isSigned }
        }
    }

    private fun handleLinkClicked() {
        binding.apply {
            params.policyAndTerms.forEach { policyAndTerms ->
                when (policyAndTerms.id) {
                    PolicyAndTermsId.USE_TERMS -> {
                        termsOfUseCheckboxTextView.setOnClickListener {
                            // The url is captured per entry when the listener is set, not looked
                            // up at click time.
                            params.policyAndTermsAction(policyAndTerms.url)
                        }
                    }

                    PolicyAndTermsId.PRIVACY_POLICY -> {
                        privacyPoliciesCheckboxTextView.setOnClickListener {
                            params.policyAndTermsAction(policyAndTerms.url)
                        }
                    }

                    PolicyAndTermsId.CONTRACT -> {
                        contractTermsCheckboxTextView.setOnClickListener {
                            params.policyAndTermsAction(policyAndTerms.url)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun handleDialogButtonClick() {
        binding.apply {
            policyAndTermsDialogPositiveButton.setOnClickListener {
                // Hands over the same list objects whose isSigned flags the checkboxes have been
                // setting.
                params.positiveAction(params.policyAndTerms)
                dismiss()
            }
            policyAndTermsDialogNegativeButton.setOnClickListener {
                // A null negativeAction is skipped, but the dialog is still dismissed.
                params.negativeAction?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Its fields are vars, and the entries' isSigned is changed in place, so callers holding the
     * list see the user's choices.
     */
    data class Params(
        var policyAndTerms: List<PolicyAndTerms>,
        var policyAndTermsAction: (String) -> Unit = {},
        var positiveAction: (List<PolicyAndTerms>) -> Unit = {},
        var negativeAction: (() -> Unit)?
    )
}
