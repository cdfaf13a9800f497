package com.ixnelia.quotes.cryptoETF.data

/**
 * The crypto ETF analysis' market-socket side. Not in the first commit: the analysis view model
 * holds one; its sorting members come in with their only users, the RDS producers (still in pending/).
 */
class CryptoETFAnalysisRDSRepository
