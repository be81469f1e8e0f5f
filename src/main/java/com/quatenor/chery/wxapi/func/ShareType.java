package com.quatenor.chery.wxapi.func;

/**
 * Where a WeChat share goes: a friend's chat.
 */
public enum ShareType {
    shareWechat
}
