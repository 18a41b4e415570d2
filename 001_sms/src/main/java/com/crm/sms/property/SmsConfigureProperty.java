/*
 * Spring Boot binds sms.url, sms.account and sms.password into this bean; a missing key leaves its
 * field null.
 */
package com.crm.sms.property;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 短信网关配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "sms")
public class SmsConfigureProperty {

    private String url;

    private String account;

    private String password;
}
