select * from ad_address where zip = /* zip.value */'0600811'
