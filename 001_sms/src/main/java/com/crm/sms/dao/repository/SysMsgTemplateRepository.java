package com.crm.sms.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysMsgTemplateTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

/**
 * 短信模板
 */
@Repository
public interface SysMsgTemplateRepository extends BaseRepository<SysMsgTemplateTable> {

    /**
     *  根据编码获取第一个模板
     */
    SysMsgTemplateTable getFirstByCode(String code);

}
