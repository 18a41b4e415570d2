/*
 * JPA entity for a text template: a message whose templateName equals code gets this content with
 * its ${name} placeholders filled, as T${code} becomes T1234 in the tests.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

/**
 * 短信模板表
 */
@Data
@Entity
public class SysMsgTemplateTable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String code;

    private String content;
}
