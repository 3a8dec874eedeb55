/*
 * Immutable holder for one invite entry: phone, time and jiangli strings.
 */
package com.gardavia.module_user.bean

class InviteFriends(val phone: String, val time: String, val jiangli: String)
