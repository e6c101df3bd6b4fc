/*
 * Operations on dns_record rows: look one up by host, delete, insert, and list them all.
 */
package data.convert;

import com.didiglobal.lolly.data.DnsRecord;

import java.util.List;

/**
 * Room DAO of the dns_record table; DnsRecordDaoImpl is its implementation.
 */
public interface DnsRecordDao {
    DnsRecord findByHost(String host);

    void delete(DnsRecord entity);

    void insert(DnsRecord entity);

    List<DnsRecord> getAll();
}
