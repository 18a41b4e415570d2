package com.crm.sms.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysMsgRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

/**
 * 短信记录
 */
@Repository
public interface SysMsgRecordRepository extends BaseRepository<SysMsgRecordTable> {
}
