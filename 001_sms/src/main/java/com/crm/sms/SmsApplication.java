/*
 * Starts the Spring Boot service for SMS handling. It turns on scheduled tasks and @Async
 * execution, and it scans JPA entity classes from the shared core table package.
 */
package com.crm.sms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 短信IO处理服务
 */
@SpringBootApplication
@EnableScheduling
@EnableAsync
@EntityScan(value = {"com.crm.rely.backend.core.pojo.table"})
public class SmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(SmsApplication.class, args);
    }

}
