package com.evratix.thinksnsplus.modules.home.mine.invite

import android.app.Activity

/**
 * 邀请海报: here only the screen the goods pages open.
 */
class InvitePicActivity : Activity()
