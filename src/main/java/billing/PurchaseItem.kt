package billing

/** A product the billing client is asked about: type 1 a one-time product, 2 a subscription. */
data class PurchaseItem(val itemId: String, val trialId: String, val type: Int)
