package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import android.app.Activity

/**
 * 兑换订单: here only the screen the mall's exchange result opens ("view orders").
 */
class ExchangeOrderContainerActivity : Activity()
