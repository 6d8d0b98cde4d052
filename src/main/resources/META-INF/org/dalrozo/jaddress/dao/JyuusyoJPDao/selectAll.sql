select * from ad_address
