/*
 * Each constant carries a fixed integer code read through getCode(); queued JSON names the
 * constant, as in VERIFY.
 */
package com.crm.rely.backend.core.entity.system.sms;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 短信发送类型
 */
@Getter
@AllArgsConstructor
public enum SmsSendEnum {

    VERIFY(1), NOTICE(2);

    private final Integer code;
}
