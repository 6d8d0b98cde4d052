select * from zip_based_address where zip = /* zip.value */'5420082' order by id
