insert into master (id, zip)
values (/* master.id */'573-0084_大阪府', /* master.zip */'573-0084')
on duplicate key update zip = values(zip)
