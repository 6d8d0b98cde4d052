select * from zip_based_address order by id
