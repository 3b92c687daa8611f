/*
 * A compound view that inflates the pay button layout, creates a PayWithFIB and registers itself
 * as that object's payment listener. It starts a payment on a main-thread coroutine scope that
 * lives only while the view is attached to a window. When the listener callback reports several
 * apps, it builds labelled gradient entries and shows a picker dialog, and a click on an entry
 * starts the matching app. Status and cancel calls are suspend functions forwarded directly, so
 * callers run them in their own coroutine.
 */
package com.pelsavio.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelsavio.payment.R
import com.pelsavio.payment.adapter.exposer.payWithFIB.PayWithFIB
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentListener
import com.pelsavio.payment.framework.exposer.payWithFIB.PaymentStatus
import com.pelsavio.payment.framework.exposer.payWithFIB.model.FIBApp
import model.AppInfo
import ui.AppPickerDialog
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FIBButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
	PaymentListener {

	private val payWithFib: PayWithFIB

	/**
	 * A SupervisorJob keeps one failed launch from cancelling the others; it is cancelled on
	 * detach and replaced on reattach.
	 */
	private var job = SupervisorJob()

	private var scope = CoroutineScope(
		Dispatchers.Main + job
	)

	init {
		payWithFib = PayWithFIB()

		LayoutInflater.from(context).inflate(
			R.layout.view_pay_button,
			this,
			true
		).background = context.resources.getDrawable(R.drawable.drawable_gradient_personal, null)

		// Registers this view, so its moreThanOneApp override below receives the available apps
		// and a starter callback.
		payWithFib.addPaymentListener(this)


	}

	fun startPayment(apps: List<String>) {
		// If this is called while the view is detached, the scope's job is already cancelled, so
		// the launched body never runs.
		scope.launch {
			payWithFib.startPayment(apps)
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// A scope cancelled at detach is made again when the view comes back.
		if (job.isCancelled) {
			job = SupervisorJob()
			scope = CoroutineScope(Dispatchers.Main + job)
		}
	}

	override fun onDetachedFromWindow() {
		// Cancels any payment start still running before the view leaves the window.
		job.cancel()
		super.onDetachedFromWindow()
	}

	suspend fun checkPaymentState(paymentID: UUID): PaymentStatus? {
		return payWithFib.getPaymentState(paymentID)
	}

	suspend fun cancelPayment(paymentID: UUID) {
		payWithFib.cancelPayment(paymentID)
	}


	override fun moreThanOneApp(
		availableApps: List<FIBApp>,
		appStarter: ((FIBApp) -> Unit)
	) {
		val appsInfo = availableApps.map {

			val lowercaseName = it.name.lowercase()
			// Matching ignores case, e.g. "Business" selects the business gradient, and any
			// unknown name falls back to the personal gradient.
			val gradientId = when (lowercaseName) {
				"personal" -> R.drawable.drawable_gradient_personal
				"corporate" -> R.drawable.drawable_gradient_corporate
				"business" -> R.drawable.drawable_gradient_business
				else -> R.drawable.drawable_gradient_personal
			}
			val drawable = this.context.resources.getDrawable(gradientId, null)
			// The label fills the placeholder string with the capitalised name, e.g. "corporate"
			// becomes "Corporate".
			AppInfo(
				name = String.format(
					this.context.getString(R.string.buy_with_fib_place_holder),
					lowercaseName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }),
				drawable = drawable
			)
		}

		// appsInfo keeps the order of availableApps, so the clicked index maps back to the same
		// FIBApp.
		val dialog = AppPickerDialog(
			context = context,
			availableApps = appsInfo,
			clickListener = { index: Int ->
				appStarter(availableApps[index])
			}
		)
		dialog.create()
		dialog.show()
	}
}
