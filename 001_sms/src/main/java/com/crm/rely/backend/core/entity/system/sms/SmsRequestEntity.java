/*
 * Lombok's @Data gives these four string fields getters, setters, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.entity.system.sms;

import lombok.Data;

/**
 * 短信网关请求
 */
@Data
public class SmsRequestEntity {

    private String account;

    private String password;

    private String msg;

    private String mobile;
}
