/*
 * Keeps the latest product list from the billing manager, querying products only while the
 * connection status is true and restarting the query on each status change.
 */
package widget.dd.com.overdrop.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import plans.Plan as Product

class BillingViewModel(val billingManager: BillingManager) : ViewModel() {
    private val mutableProducts = MutableStateFlow<kotlin.collections.List<Product>>(emptyList())
    private val products = mutableProducts.asStateFlow()

    init {
        viewModelScope.launch {
            billingManager
                .connectionStatus()
                .flatMapLatest { status ->
                    if (status) billingManager.queryProducts()
                    else emptyFlow()
                }
                .collect { mutableProducts.value = it }
        }
    }
}
